// Stand-in for the consent SDK's error (see UserMessagingPlatform).
package com.google.android.ump;

public class FormError {
}
