#!/usr/bin/env bash
# Maven generate-sources step (exec-maven-plugin), after maven-dependency-plugin wrote target/aars.txt (every
# resolved .aar, pom order) and copied target/aapt-platform.jar. Does what AGP would:
#  1. AAR classes.jar (+libs/*.jar) -> target/classes (on every compile and test class path, no pom tricks)
#  2. app res + every AAR's res -> Debian aapt (v1) -> target/generated-sources/r/**/R.java + target/app-res.apk
#  3. target/test-classes/com/android/tools/test_config.properties -> Robolectric loads that apk
set -euo pipefail
PKG=$1; T=$PWD/target; GEN=$T/generated-sources/r
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt" >&2; exit 1; }

# AAPT2-only syntax in AAR res that aapt v1 rejects: <macro> (inline each @macro/x), <id name=x/>
# (-> <item type="id">), <dimen>30%</dimen> (-> <item type="dimen">), an attr repeated in one
# declare-styleable or an android: attr given a format there, and @id/x used before @+id/x in a layout
fix_res() {
  local r=$1 v=$1/values/values.xml
  if [ -f "$v" ]; then
    awk 'match($0, /<macro name="[^"]*">.*<\/macro>/) { m = substr($0, RSTART, RLENGTH); n = m; sub(/^<macro name="/, "", n); sub(/".*/, "", n)
         sub(/^<macro name="[^"]*">/, "", m); sub(/<\/macro>$/, "", m); gsub(/[\\&|]/, "\\\\&", m); print "s|@macro/" n "\\b|" m "|g" }' "$v" > "$r/../macros.sed"
    sed -i '/<macro name=/d' "$v"
    for _ in 1 2 3; do grep -rlZ "@macro/" "$r" --include="*.xml" | xargs -0r sed -i -f "$r/../macros.sed" || true; done
  fi
  for f in "$r"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
           -e 's|<dimen name="\([^"]*\)">\([-0-9.]*%p\?\)</dimen>|<item name="\1" type="dimen">\2</item>|g' "$f"
    awk '/<declare-styleable/ { in_s = 1; split("", seen) } /<\/declare-styleable>/ { in_s = 0 }
      in_s && /<attr [^>]*\/>/ && match($0, /name="[^"]*"/) { n = substr($0, RSTART + 6, RLENGTH - 7)
        if (seen[n]++) next; if (n ~ /^android:/) sub(/ format="[^"]*"/, "") } 1' "$f" > "$f.tmp" && mv "$f.tmp" "$f"
  done
  grep -rlZ '"@id/' "$r" --include="*.xml" --exclude-dir="values*" | xargs -0r sed -i 's|"@id/|"@+id/|g' || true
}

IFS=: read -ra AARS < "$T/aars.txt" || true   # the file has no trailing newline
# extract only when the AAR set changed (keeps class file timestamps, so javac stays incremental)
if ! { [ -d "$T/aars" ] && cmp -s "$T/aars.txt" "$T/classes/.aars"; }; then
  rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes"
  for aar in "${AARS[@]}"; do
    d=$T/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    # several AARs ship META-INF/core_release.kotlin_module: each is kept under its own name (any *.kotlin_module is read)
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qo "$j" -x 'META-INF/*.kotlin_module' -d "$T/classes"
      unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$d/km" 2>/dev/null || true
    done
    for m in "$d"/km/META-INF/*.kotlin_module; do [ -f "$m" ] && cp "$m" "$T/classes/META-INF/$(basename "$d")-$(basename "$m")"; done
    [ -d "$d/res" ] && fix_res "$d/res"
  done
  cp "$T/aars.txt" "$T/classes/.aars"
fi

res=(-S src/main/res); pkgs=()
for aar in "${AARS[@]}"; do
  d=$T/aars/$(basename "$aar" .aar)
  [ -d "$d/res" ] && res+=(-S "$d/res")   # first -S wins on a clash: app, then AARs in pom order
  # each AAR with resource symbols needs <its package>.R (its bytecode reads <package>.R$attr.x etc.)
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d src/main/assets ] && res+=(-A src/main/assets)
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$T/aapt-platform.jar" -J "$GEN" -F "$T/app-res.apk"

# One merged table, as in AGP's final R: each library R's nested classes extend the app R's (made non-final),
# so a library's getstatic <lib>.R$attr.x resolves through the superclass. (aapt --extra-packages would
# instead write a full copy of the table per package: ~2.6 MB of Java each.)
R=$GEN/${PKG//.//}/R.java
types=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$R")
sed -i 's/^\( *\)public static final class /\1public static class /' "$R"
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $PKG.R.$t {}"; done; echo "}"; } > "$GEN/${p//.//}/R.java"
done

# What AGP would also generate: the app's BuildConfig (the app has no flavours)
cat > "$GEN/${PKG//.//}/BuildConfig.java" <<JAVA
package $PKG;
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "$PKG";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 157;
  public static final String VERSION_NAME = "1.18.6";
}
JAVA

# Robolectric 4.18.1 (default BINARY resources mode) reads this from the test class path. The apk alone is
# enough: the manifest (package, application class, activities, themes) and resources.arsc both come from it.
mkdir -p "$T/test-classes/com/android/tools"
echo "android_resource_apk=$T/app-res.apk" > "$T/test-classes/com/android/tools/test_config.properties"
