#!/usr/bin/env bash
# Android build steps that Maven has no plugin for. Run by exec-maven-plugin in the
# initialize phase, after dependency:copy-dependencies has copied every AAR to
# target/aar/<scope>/<artifact>.aar . Needs: unzip, Debian's aapt and android-framework-res.
#  1. unzip each AAR to target/aar/<scope>/<artifact>/; its classes.jar (+ libs/*.jar)
#     -> target/classes (test-scoped AARs -> target/test-classes)
#  2. aapt: app res + AAR res -> R.java for the app, for every AAR package and for
#     our own extra packages (same ids), and target/android/resources.ap_ (binary resources)
#  3. target/test-classes/com/android/tools/test_config.properties for Robolectric
#  Argument: the build folder (default target).
set -euo pipefail
cd "$(dirname "$0")/.."
BASE=$PWD
T=${1:-$BASE/target}
AAR=$T/aar
OUT=$T/android
GEN=$T/generated-sources/r
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PACKAGE=com.frkjwys.fulltimeweather
OWN_EXTRA_PACKAGES=com.jallenia.weather:com.jallenia.ad:com.jallenia.base   # our own packages that read R, ':'-separated

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "android-build.sh: $tool missing (apt-get install aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK" ] || { echo "android-build.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# 1. AAR classes ------------------------------------------------------------
for aar in "$AAR"/*/*.aar; do
  [ -f "$aar" ] || continue
  dir=${aar%.aar}; name=$(basename "$dir"); scope=$(basename "$(dirname "$dir")")
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt2 syntax that aapt (v1) rejects: <id name=".."/>, a format on an android: attr,
    # a fraction in <dimen>, and @id/x used in a layout before the @+id/x that defines it
    if [ -d "$dir/res" ]; then
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr (format="[^"]*" )?name="(android:[^"]*)"( format="[^"]*")?[[:space:]]*/>#<attr name="\2"/>#g' \
        -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir"
  fi
  if [ "$scope" = test ]; then cls=$T/test-classes; else cls=$T/classes; fi
  stamp=$cls/META-INF/aar/$name
  [ -f "$stamp" ] && continue
  mkdir -p "$cls/META-INF/aar"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$cls"; fi
  done
  rm -rf "$cls/META-INF/MANIFEST.MF" "$cls/module-info.class" "$cls/META-INF/versions"
  touch "$stamp"
done

# A class in two AARs is a "Duplicate class" error for Gradle; here the last unzip would win.
dups=$(for jar in "$AAR"/compile/*/classes.jar "$AAR"/runtime/*/classes.jar; do
         [ -f "$jar" ] && unzip -Z1 "$jar" | grep '\.class$' | sed "s|\$| $(basename "$(dirname "$jar")")|"
       done | sort | awk '$1 == prev { print last; print } { prev = $1; last = $0 }' | sort -u)
if [ -n "$dups" ]; then echo "android-build.sh: WARNING: classes found in more than one AAR:"; echo "$dups" | head -20; fi

# 2. resources --------------------------------------------------------------
# Overlay order: first -S wins. App first, then AARs with the largest R.txt first
# (a library's R.txt includes its dependencies' ids, so dependents come before
# what they depend on, as in Gradle's merge).
res_args=(-S "$BASE/src/main/res")
packages=()
while read -r _ dir; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && [ -s "$dir/R.txt" ] && packages+=("$pkg")
done < <(for aar in "$AAR"/compile/*.aar "$AAR"/runtime/*.aar; do
           [ -f "$aar" ] || continue; d=${aar%.aar}
           echo "$( [ -f "$d/R.txt" ] && wc -l < "$d/R.txt" || echo 0) $d"
         done | sort -k1,1nr -k2)
extra=$(printf '%s\n' "${packages[@]}" $(tr ':' ' ' <<<"$OWN_EXTRA_PACKAGES") | grep -vx "$APP_PACKAGE" | sort -u | paste -sd:)

rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$OUT/assets/"
for d in "$AAR"/compile/*/assets "$AAR"/runtime/*/assets; do if [ -d "$d" ]; then cp -rn "$d/." "$OUT/assets/"; fi; done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$OUT/assets" \
  -I "$FRAMEWORK" \
  --custom-package "$APP_PACKAGE" \
  --extra-packages "$extra" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# 3. Robolectric's build-system config (read from the test class path) --------
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-build.sh: $(( ${#res_args[@]} / 2 )) res dirs, R for $APP_PACKAGE + $(tr ':' '\n' <<<"$extra" | wc -l) packages, $OUT/resources.ap_"
