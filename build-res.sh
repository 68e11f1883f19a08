#!/bin/sh
# Called by pom.xml: build-res.sh REPOSITORY "COMPILE AARS" "TEST AARS".
# Unpacks each AAR into target/aar/groupId.artifactId, puts its classes.jar on the main or test
# class path, compiles the app's and the AARs' res/ with aapt into R.java and a resource APK, and
# tells Robolectric where they are.
set -e
unpack() {
  for f in $2; do
    artifact=$(dirname $(dirname $f))
    d=target/aar/$(dirname $artifact | sed "s|^$REPO/||; s|/|.|g").$(basename $artifact)
    unzip -qo $f -d $d
    unzip -qo $d/classes.jar -d $1
    if [ -n "$(ls -A $d/res 2>/dev/null)" ]; then
      RES="$RES -S $d/res"
      PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
    fi
  done
}
REPO=$1
mkdir -p target/aar target/generated-sources/r target/test-classes/com/android/tools
unpack target/classes "$2"
unpack target/test-classes "$3"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(echo $PACKAGES | cut -c2-)"
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=bubble.witch
END
