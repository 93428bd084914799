/* Stand-in for the game SDK's native libraries (not to be had here): empty, built into libapollo.so and libMsdkAdapter.so. */
