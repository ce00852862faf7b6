package app.links;

/**
 * Declares no members, so an instance carries no state or behavior.
 */
public final class ExploreBanner2 {
}
