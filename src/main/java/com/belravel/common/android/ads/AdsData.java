package com.belravel.common.android.ads;

import java.util.ArrayList;

/** A list of ads. */
public class AdsData {
    public ArrayList<AdData> ads;
}
