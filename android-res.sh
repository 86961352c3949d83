#!/bin/sh
# Called by Maven (exec-maven-plugin, generate-sources phase) after maven-dependency-plugin
# copy-dependencies has put every AAR into target/aar/main (compile+runtime scope) and
# target/aar/test (test-only scope, e.g. androidx.test:monitor).
#  1. unzips each AAR; its classes.jar (+ libs/*.jar) go into target/classes resp. target/test-classes
#  2. runs Debian's aapt over src/main/res + every AAR's res -> R.java files + target/resources.ap_
#  3. writes com/android/tools/test_config.properties so Robolectric uses binary resources
set -eu
BASEDIR=$(cd "${1:-.}" && pwd)
T="$BASEDIR/target"
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest_pkg() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
APP_PKG=$(manifest_pkg "$BASEDIR/src/main/AndroidManifest.xml")

explode() { # $1 = dir with *.aar files, $2 = class output dir
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -f "$aar" ] || continue
    x="${aar%.aar}"
    rm -rf "$x" && mkdir -p "$x" && unzip -qo "$aar" -d "$x"
    for j in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$2"
    done
  done
  return 0
}
explode "$T/aar/main" "$T/classes"
explode "$T/aar/test" "$T/test-classes"

# aapt: the first -S wins on duplicates, so the app's own res goes first.
# A res tree identical to one already added (androidx.core:1.0.0 == support-compat:28.0.0) is
# skipped: aapt fails on an enum <attr> defined twice ("already defined with incompatible format").
# Its package still gets an R class through --extra-packages.
set -- -S "$BASEDIR/src/main/res"
EXTRA=""
SEEN=""
for d in "$T"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -n 1)" ] || continue
  p=$(manifest_pkg "$d/AndroidManifest.xml")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && EXTRA="$EXTRA $p"
  h=$(cd "$d/res" && find . -type f | LC_ALL=C sort | xargs md5sum | md5sum | cut -c1-32)
  case " $SEEN " in *" $h "*) continue ;; esac
  SEEN="$SEEN $h"
  set -- "$@" -S "$d/res"
done
EXTRA=$(echo $EXTRA | tr ' ' '\n' | sort -u | paste -sd: -)
[ -d "$BASEDIR/src/main/assets" ] && set -- "$@" -A "$BASEDIR/src/main/assets"

echo "android-res.sh: aapt with $(($# / 2)) -S/-A dirs, R for $APP_PKG:$EXTRA"
rm -rf "$T/generated-sources/r"
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay \
  -M "$BASEDIR/src/main/AndroidManifest.xml" "$@" \
  -I "$FRAMEWORK_RES" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASEDIR/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
PROPS
