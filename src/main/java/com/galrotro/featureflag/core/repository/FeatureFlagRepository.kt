package com.galrotro.featureflag.core.repository

/** The features the host app has turned on. */
interface FeatureFlagRepository
