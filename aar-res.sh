#!/bin/sh
# Unpacks the resources of the AndroidX AARs whose views read their own R at run time (core,
# appcompat, constraintlayout, recyclerview, pooling container), in the form Debian's aapt 1 accepts: <id> tags become
# <item type="id">, android attributes are not re-declared with a format, and android:lStar (newer than
# the framework-res aapt links against) is left out.
set -e
aar="$1"; out="$2"
rm -rf "$out"; mkdir -p "$out"
for a in core-1.9.0 appcompat-1.6.1 appcompat-resources-1.6.1 constraintlayout-2.1.4 recyclerview-1.3.2 customview-poolingcontainer-1.0.0; do
  unzip -q -o "$aar/$a.aar" 'res/*' -d "$out/$a"
done
find "$out" -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[a-z|]*" name="(android:[A-Za-z]*)"/>#<attr name="\1"/>#g' \
  -e '/<attr name="android:lStar"\/>/d' \
  -e 's/ android:lStar="[^"]*"//g' {} +
