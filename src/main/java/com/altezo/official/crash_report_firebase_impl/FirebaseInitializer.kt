package com.altezo.official.crash_report_firebase_impl

import app.startup.ModuleInitializer

/** Registered for a module that has no start class. */
class FirebaseInitializer : ModuleInitializer()
