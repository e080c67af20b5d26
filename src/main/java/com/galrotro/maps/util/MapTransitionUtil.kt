@file:JvmName("MapTransitionUtil")

package com.galrotro.maps.util

import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.java.util.MathUtils
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.log

/*
 * Utility for calculating various parts of the camera position from seat geojson data
 */

const val NO_ANIMATION_IN_PROGRESS = -1f

/**
 * -180 and 180 are the same bearing; folding -180 to 180 keeps one value for it before shifting
 * toward the anchor.
 */
fun normalizeBearing(angle: Double, anchorAngle: Double): Double {
  var normalizedAngle = MathUtils.wrap(angle, -180.0, 180.0)
  if (normalizedAngle == -180.0) {
    normalizedAngle = 180.0
  }

  // Pick whichever of the three equivalent angles lies closest to the anchor angle
  val distance = abs(normalizedAngle - anchorAngle)
  // Example: angle 170, anchor -170 gives distance 340; 170 - 360 = -190 is 20 away, so -190 is
  // returned and the turn stays short.
  val lessNormalizedAngle = normalizedAngle - 360
  val distFromLessNormalized = abs(lessNormalizedAngle - anchorAngle)
  if (distFromLessNormalized < distance) {
    normalizedAngle = lessNormalizedAngle
  }

  val moreNormalizedAngle = normalizedAngle + 360
  val distFromMoreNormalized = abs(moreNormalizedAngle - anchorAngle)
  // Compared against the distance of the unshifted angle, not the one possibly chosen above.
  if (distFromMoreNormalized < distance) {
    normalizedAngle = moreNormalizedAngle
  }

  return normalizedAngle
}

// calculate tilt from the distance (coerced to 0..5), using a steeper range when a view from seat is shown
@JvmOverloads
fun calculateTilt(distance: Double, hasViewFromSeat: Boolean = false): Double {
  val maxDistance = 5.0
  val minDistance = 0.0
  val maxTilt = 45.0
  val minTilt = 0.0
  val altMaxTilt = 60.0
  val altMinTilt = 45.0
  val coercedDistance = distance.coerceIn(minDistance, maxDistance)
  val targetMinTilt = if (hasViewFromSeat) altMinTilt else minTilt
  val targetMaxTilt = if (hasViewFromSeat) altMaxTilt else maxTilt
  // Linear map. For distance 2.5 this gives 22.5 without a seat view and 45 + 0.5 * 15 = 52.5 with
  // one.
  return targetMinTilt + (coercedDistance - minDistance) / (maxDistance - minDistance) * (targetMaxTilt - targetMinTilt)
}

@JvmOverloads
fun calculateZoomForSectionRow(startCameraPosition: LatLng, endCameraPosition: LatLng, startZoom: Double, hasViewFromSeat: Boolean = false): Double {
  // With a seat view the zoom is fixed and the positions are ignored.
  if (hasViewFromSeat) {
    return 8.0
  }

  val maxZoom = 8.0.coerceAtLeast(5.0)
  val minZoom = startZoom.coerceAtLeast(2.0)

  // as a heuristic, using the distance between the starting/ending desired camera position and zoom accordingly
  val distance = startCameraPosition.euclideanDistanceTo(endCameraPosition).coerceIn(1.0, 50.0)

  // The distance == 1 branch also avoids log(0), which is negative infinity.
  val interpolatedZoom = if (distance == 1.0) {
    // in this case, start and end positions are about the same
    maxZoom
  } else if (distance == 50.0) {
    // in this case, start and end positions are far apart
    minZoom
  } else {
    // scale x=1 to maxZoom and x=50 to minZoom
    maxZoom - (log(distance - 1, 49.0).coerceAtLeast(0.0) * (maxZoom - minZoom))
  }

  return interpolatedZoom
}

/**
 * Measured in degrees of latitude and longitude, not a ground distance.
 */
private fun LatLng.euclideanDistanceTo(other: LatLng): Double {
  return hypot(latitude - other.latitude, longitude - other.longitude)
}

fun getEndCameraPositionForZone(map: MapboxMap, feature: Feature, paddingLeft: Int = 0, paddingTop: Int = 0, paddingRight: Int = 0, paddingBottom: Int = 0): CameraPosition {
  // falls back to the current camera position when no zone camera can be computed
  val currentPosition = map.cameraPosition
  val bounds = feature.toBounds() ?: return currentPosition
  return CameraUpdateFactory.newLatLngBounds(bounds, paddingLeft, paddingTop, paddingRight, paddingBottom).getCameraPosition(map)
    ?: currentPosition
}

fun getEndCameraPositionForSectionRow(
  map: MapboxMap,
  listingShape: Feature,
  bearing: Double,
  paddingLeft: Int = 0,
  paddingTop: Int = 0,
  paddingRight: Int = 0,
  paddingBottom: Int = 0,
  tilt: Double
): CameraPosition {
  // Throws NullPointerException when the feature has no geometry or no camera fits it.
  val geometry = listingShape.geometry()!!
  return map.getCameraForGeometry(geometry, intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom), bearing, tilt)!!
}

fun getEndCameraPositionForBounds(
  map: MapboxMap,
  latLngBounds: LatLngBounds,
  bearing: Double,
  paddingLeft: Int = 0,
  paddingTop: Int = 0,
  paddingRight: Int = 0,
  paddingBottom: Int = 0,
  tilt: Double
): CameraPosition = map.getCameraForLatLngBounds(latLngBounds, intArrayOf(paddingLeft, paddingTop, paddingRight, paddingBottom), bearing, tilt)!!

// region util

fun Feature.toBounds(): LatLngBounds? {
  // Only Polygon geometries give bounds; any other type returns null. Every ring, holes included,
  // is added.
  return (geometry() as? Polygon)?.run {
    LatLngBounds.Builder().run {
      coordinates().asSequence().flatMap { it.asSequence() }.forEach {
        include(latLngFromPosition(it))
      }

      build()
    }
  }
}

private fun latLngFromPosition(position: Point): LatLng = LatLng(position.latitude(), position.longitude(), position.altitude())

/**
 * Writes into interpolatedPosition rather than allocating, so one LatLng can be reused for every
 * frame.
 */
fun getInterpolatedCameraPosition(initialPosition: LatLng, endPosition: LatLng, animatedFraction: Float, interpolatedPosition: LatLng) {
  interpolatedPosition.latitude = AnimationUtils.lerp(initialPosition.latitude, endPosition.latitude, animatedFraction)
  interpolatedPosition.longitude = AnimationUtils.lerp(initialPosition.longitude, endPosition.longitude, animatedFraction)
}

// endregion
