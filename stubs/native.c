/* Stand-in for the game SDK's native libraries: empty, built into libapollo.so and libMsdkAdapter.so. */
