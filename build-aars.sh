#!/bin/sh
# Maven can't put an AAR on the class path: copy the two AARs and take their classes.jar out,
# then let Debian's aapt make R.java and the resource apk (manifest, resources, assets) that
# Robolectric reads (src/test/resources/com/android/tools/test_config.properties names it).
set -e
cd "$(dirname "$0")"
mvn -q dependency:copy -Dartifact=com.badlogicgames.gdx:gdx-backend-android:1.12.1:aar -DoutputDirectory=target/aar
mvn -q dependency:copy -Dartifact=androidx.test:monitor:1.8.0:aar -DoutputDirectory=target/aar
unzip -q -o -j target/aar/gdx-backend-android-1.12.1.aar classes.jar -d target/aar/gdx-backend-android
unzip -q -o -j target/aar/monitor-1.8.0.aar classes.jar -d target/aar/monitor
mkdir -p target/generated-sources/r
aapt package -f -m -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
