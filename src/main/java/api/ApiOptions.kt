package api

/**
 * The options object AppBootstrap hands to [ApiClient] after crash reporting is up. The bootstrap
 * builds it with no arguments and sets nothing on it, so it carries only the defaults.
 */
class ApiOptions
