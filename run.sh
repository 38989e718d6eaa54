#!/usr/bin/env bash
# Starts the app under Robolectric, its host: builds if needed, starts the server replacement from
# stubs/server in-process, opens the launcher activity twice (a first start, then the next) and prints
# the screen each start reaches with its visible text; the screenshots land in target/*.png.
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -v '^\[Robolectric\] WARN'
