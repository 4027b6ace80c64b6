/* Stand-in for the call engine's native libraries librtc_network.so and librtc_engine.so, which are not served: an empty library for System.loadLibrary to find (the Java stand-ins in stubs/lib do the work). */
typedef int rtc_stub; /* C wants one declaration per file; the library exports nothing. */
