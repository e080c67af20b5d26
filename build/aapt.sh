#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (target/aar-files), puts their classes on the class path,
# fixes their resources for Debian's aapt 1 (build/FixRes.java), and makes every R class and the
# resource package (target/resources.ap_) that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
# R packages that the project's own code imports or uses, beside the app's own (the manifest's).
OWN_R=com.belravel.nba.mobileapp:com.galrotro.android.common:com.galrotro.android.dayofevent.eventtickets:com.galrotro.android.dayofevent.ticketscarousel:com.galrotro.android.dayofevent.ui:com.galrotro.android.dayofevent.widgets.snapchat:com.galrotro.android.dayofevent.widgets.spotify:com.galrotro.android.design.compose.component:com.galrotro.android.transfers:com.galrotro.android.ui:com.galrotro.api:com.galrotro.domain.view.extensions:com.galrotro.maps:com.selrodor.live:com.galrotro.android.compose.theme:com.galrotro.android.image.compose:com.galrotro.android.dayofevent:com.galrotro.android.payoutverify.view:com.galrotro.android.sdk.navigation

mkdir -p $T/aars $T/classes $T/test-classes
[ -s $T/public-attrs.txt ] || aapt dump resources $FW | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x40000000.*/\1/p' > $T/public-attrs.txt

RES_ARGS=() EXTRA=$OWN_R
for f in $T/aar-files/all/*.aar; do
  name=$(basename "$f" .aar) d=$T/aars/$(basename "$f" .aar)
  classes=$T/classes
  [ -f "$T/aar-files/main/$name.aar" ] || classes=$T/test-classes
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; fi  # 11: only META-INF in it
      # Kotlin finds a library's top-level functions and properties through its META-INF/*.kotlin_module.
      if [ -f "$jar" ]; then unzip -qqo "$jar" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || [ $? = 11 ]; fi
    done
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then java build/FixRes.java "$d/res" "$d/res-fixed" $T/public-attrs.txt; fi
    touch "$d"
  fi
  [ -d "$d/res-fixed" ] && RES_ARGS+=(-S "$d/res-fixed")
  if [ -s "$d/R.txt" ]; then
    EXTRA="$EXTRA:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
EXTRA=$(echo "$EXTRA" | tr ':' '\n' | sort -u | paste -sd: -)

# R and the resource package are made again only when the resources or the libraries change.
mkdir -p src/main/assets
STAMP=$( (echo "$EXTRA"; ls $T/aar-files/all; md5sum build/aapt.sh build/FixRes.java src/main/AndroidManifest.xml
  find src/main/res src/main/assets -type f -exec md5sum {} + | sort) | md5sum)
if [ -f $T/aapt.stamp ] && [ "$(cat $T/aapt.stamp)" = "$STAMP" ]; then
  # The build removes the project's own classes before each compile: R is compiled again from its sources.
  [ -f $T/classes/com/belravel/mls/skc/R.class ] || javac -nowarn -J-Xmx3g -d $T/classes $(find $T/generated-sources/r -name R.java)
  exit 0
fi
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" \
  -A src/main/assets -I $FW \
  -J $T/generated-sources/r --extra-packages "$EXTRA" -F $T/resources.ap_
javac -nowarn -J-Xmx3g -d $T/classes $(find $T/generated-sources/r -name R.java)
echo "$STAMP" > $T/aapt.stamp
