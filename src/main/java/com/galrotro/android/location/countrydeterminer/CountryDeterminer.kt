package com.galrotro.android.location.countrydeterminer

/** Which country the user is in, for addresses and prices. */
interface CountryDeterminer
