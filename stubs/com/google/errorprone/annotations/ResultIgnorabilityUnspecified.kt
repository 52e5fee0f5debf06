// Stand-in for the annotation Google Play services ships with its helpers (play-services-basement
// is not in this program): marks a method whose result may or may not be used.
package com.google.errorprone.annotations

@Retention(AnnotationRetention.BINARY)
annotation class ResultIgnorabilityUnspecified
