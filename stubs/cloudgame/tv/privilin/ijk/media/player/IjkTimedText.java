// Stand-in for the cloud-game SDK's ijk subtitle text (tv.privilin.ijk): only the type is used.
package tv.privilin.ijk.media.player;

public final class IjkTimedText {
}
