// Stand-in for the ad mediation SDK's error.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public String errorMessage;
}
