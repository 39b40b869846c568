/*
 * Stand-in for mmj's native library (CoreMIDI on Mac OS X), which can't be had here.
 * It holds no code: OsLayer only needs a loadable library at lib/libmmj.jnilib, and the
 * stand-in classes in stubs/ do their work in Java.
 */
