#!/usr/bin/env bash
# Quick compile check with javac into a temporary folder, no Maven run: prints javac's errors for
# the main sources, then for the tests. Needs target/ from one `mvn test-compile` (or
# generate-sources plus target/test-cp.txt from dependency:build-classpath).
cd "$(dirname "$0")/.." || exit 1
M2=${M2:-$HOME/.m2/repository}
CP="target/classes:target/aar-classes:$M2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar:$M2/org/jetbrains/kotlin/kotlin-stdlib/1.9.24/kotlin-stdlib-1.9.24.jar"
out=$(mktemp -d)
find src/main/java stubs target/generated-sources/r -name '*.java' 2>/dev/null > "$out/files"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$out" -cp "$CP" @"$out/files" 2>&1
rc=$?
if [ -d src/test/java ] && [ -f target/test-cp.txt ]; then
  find src/test/java -name '*.java' > "$out/tests"
  [ -s "$out/tests" ] && javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$out" \
    -cp "$out:$CP:$(cat target/test-cp.txt)" @"$out/tests" 2>&1 || rc=1
fi
rm -rf "$out"
exit $rc
