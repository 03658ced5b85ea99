#!/usr/bin/env bash
# Runs the app against the tracking-server stand-in: ./run.sh [QR text to scan]
# Starts stubs/server/TrackingServer.java, then the app under Robolectric from its launcher (RunApp).
set -euo pipefail
cd "$(dirname "$0")"
port=${PORT:-8080}
java stubs/server/TrackingServer.java "$port" &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=RunApp -Dsafetrack.baseUrl="http://localhost:$port/" -Dsafetrack.scan="${1:-}"
