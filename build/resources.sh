#!/usr/bin/env bash
# Run by Maven at generate-sources. Puts the classes of the AAR dependencies on the class paths
# (test-only AARs on the test class path), then packages src/main/res with every library's
# resources through Debian's aapt into target/resources.ap_ and compiles the libraries' R classes.
# The app's own R is the committed src/main/java/com/zentator/bigposcds/R.java.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf "$T/aar" "$T/r" "$T/lstar"
mkdir -p "$T/aar" "$T/r" "$T/classes" "$T/test-classes" "$T/lstar/res/values"

res=(-S src/main/res)
pkgs=()
for aar in "$T"/aars/main/*.aar "$T"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  out="$T/classes"
  case "$aar" in */test/*) [ -e "$T/aars/main/$name.aar" ] && continue; out="$T/test-classes";; esac
  d="$T/aar/$name"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt1 knows no <id name="x"/> in values, the form AAPT2-built libraries use
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done

# android:lStar (API 31), which androidx.core uses, is missing from Debian's framework-res (API 29)
cat > "$T/lstar/AndroidManifest.xml" <<'EOF'
<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>
EOF
cat > "$T/lstar/res/values/lstar.xml" <<'EOF'
<resources>
    <attr name="lStar" format="float"/>
    <public type="attr" name="lStar" id="0x01010647"/>
</resources>
EOF
aapt package -f -x -M "$T/lstar/AndroidManifest.xml" -S "$T/lstar/res" -F "$T/lstar/lstar.apk" 2>/dev/null

extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$T/lstar/lstar.apk" \
  --extra-packages "$extra" -J "$T/r" -F "$T/resources.ap_" 2>&1 | grep -v 'ResourceType' || true
[ -s "$T/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

rm "$T/r/com/zentator/bigposcds/R.java"
javac -nowarn -d "$T/classes" $(find "$T/r" -name R.java)
