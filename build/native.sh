#!/usr/bin/env bash
# Builds the call engine's stand-in native libraries (librtc_network.so, librtc_engine.so) from
# stubs/native/rtc_stub.c with the machine's gcc into $1, the folder the tests put on
# java.library.path.
set -euo pipefail
out=$1
top=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out"
for lib in rtc_network rtc_engine; do
  gcc -shared -fPIC -o "$out/lib$lib.so" "$top/stubs/native/rtc_stub.c"
done
