#!/usr/bin/env bash
# The app's start: builds, then runs the launcher (stubs/launcher) under Robolectric with this
# terminal's input, so that its lines act as a user (see the README). java.io is opened for the
# launcher's native graphics, whose BitmapFactory.decodeFile fails without it.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -Dmdep.includeScope=test </dev/null
exec java --add-opens java.base/java.io=ALL-UNNAMED -Drobolectric.usePreinstrumentedJars=false -Djava.library.path=target/native \
  -cp "target/test-classes:target/classes:$(cat target/test.classpath)" org.junit.runner.JUnitCore launcher.Launcher
