// Stand-in for Fabric Answers (not served here): a sign-up event.
package com.crashlytics.android.answers;

public class SignUpEvent {
}
