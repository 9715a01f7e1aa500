#!/bin/bash
# Starts the backend stand-in on 127.0.0.1:8765, runs the app's launcher screen under Robolectric
# (test class LaunchFromLauncher prints what the screen shows), then stops the backend.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT=8765
java stubs/backend/Backend.java $PORT &
BACKEND=$!
trap 'kill $BACKEND 2>/dev/null || true' EXIT
for i in $(seq 1 60); do
  if (exec 3<>/dev/tcp/127.0.0.1/$PORT) 2>/dev/null; then break; fi
  kill -0 $BACKEND 2>/dev/null || { echo "backend stand-in exited" >&2; exit 1; }
  sleep 0.5
done
mvn -B -q test -Dtest=LaunchFromLauncher -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false
