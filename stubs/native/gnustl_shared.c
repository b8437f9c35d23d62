/*
 * Stand-in for the C++ runtime (libgnustl_shared.so) that Loader loads before iconnecttsi.
 * The replacement library in iconnecttsi.c is plain C and needs nothing from it: this builds an
 * empty shared library, so that Loader's first System.loadLibrary call finds one.
 */
