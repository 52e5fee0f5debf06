package splash

/** Marks the page that hosts app-open and back-to-app ads. */
interface OTADSAActivityContract
