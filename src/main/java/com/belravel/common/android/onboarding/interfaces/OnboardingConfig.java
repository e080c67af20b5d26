/*
 * Contract for asking whether onboarding pages still need showing.
 */
package com.belravel.common.android.onboarding.interfaces;

public interface OnboardingConfig {
    boolean hasOnBoardingPagesToShow();
}
