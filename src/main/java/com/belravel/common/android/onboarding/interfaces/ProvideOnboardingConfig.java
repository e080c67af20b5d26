/*
 * Supplies an OnboardingConfig to code that needs one.
 */
package com.belravel.common.android.onboarding.interfaces;

public interface ProvideOnboardingConfig {
    OnboardingConfig provideInstance();
}
