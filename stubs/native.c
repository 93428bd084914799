/* Stand-in for the native libraries apollo and MsdkAdapter (the game SDK's, which can't be had
   here): empty, built by gcc into libapollo.so and libMsdkAdapter.so so that they load. */
