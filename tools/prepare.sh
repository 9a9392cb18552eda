#!/usr/bin/env bash
# Runs at generate-sources: unpacks the libraries (once per pom change), stages the sources that are in the build,
# and makes R and the resource APK with Debian's aapt. usage: prepare.sh <target dir>
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=$1
APP_PACKAGE=de.web.mobile.android.mail
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FRAMEWORK ] || { echo "prepare: needs Debian's aapt and android-framework-res" >&2; exit 1; }

stamp=$target/aar-res.stamp
if [ ! -f $stamp ] || [ $root/pom.xml -nt $stamp ] || [ $root/tools/aar_res.py -nt $stamp ]; then
  python3 $root/tools/aar_res.py $target
  touch $stamp
fi

python3 $root/tools/stage.py $target
java_out=$target/staged/java

# every R package that the code imports gets an R class with the same ids as the app's
extra=$(cat $target/r-packages.list $target/aar-packages.list | grep -vx "$APP_PACKAGE" | grep -v '^$' | sort -u | paste -sd: -)

res_args=(-S $root/src/main/res)
while read -r d; do [ -n "$d" ] && res_args+=(-S "$d"); done < $target/aar-res.list
mkdir -p $target/assets
rm -rf $target/r-src.new && mkdir -p $target/r-src.new
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M $root/src/main/AndroidManifest.xml "${res_args[@]}" -A $target/assets \
  -I $FRAMEWORK -J $target/r-src.new --extra-packages "$extra" -F $target/resources.ap_ >$target/aapt.log 2>&1 \
  || { cat $target/aapt.log >&2; exit 1; }
python3 $root/tools/r_fix.py $target $target/r-src.new

# the R classes are large and change only with the resources: compiled here once per change, then copied into
# target/classes on every run (the compilers may clear what they did not make)
if ! diff -rq $target/r-src.new $target/r-src >/dev/null 2>&1 || [ ! -d $target/r-classes ]; then
  rm -rf $target/r-src $target/r-classes && mv $target/r-src.new $target/r-src
  find $target/r-src -name R.java > $target/r-src.list
  javac -nowarn -J-Xmx1g --release 17 -d $target/r-classes @$target/r-src.list
else
  rm -rf $target/r-src.new
fi
# target/classes starts from the libraries' and R's classes alone, so that nothing left from an earlier build
# stands in for a source that is outside now
rm -rf $target/classes && mkdir -p $target/classes
cp -al $target/lib-classes/. $target/classes/ && cp -al $target/r-classes/. $target/classes/

# Robolectric reads the packaged resources, manifest and assets from here
mkdir -p $target/test-classes/com/android/tools
cat > $target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=$APP_PACKAGE
PROPS
