package melvalin.android.ui.interfaces;

/**
 * A screen with a drawer on each side and a hero image between them.
 */
public interface IDualDrawer {

    /**
     * Saved by ordinal, so the order of the constants must not change.
     */
    enum DrawerPosition {
        OPEN,
        CLOSED
    }

    enum HeroPlacement {
        LEFT,
        CENTER,
        RIGHT
    }

    void openLeft();

    void closeLeft();

    void openRight();

    void closeRight();

    /**
     * Moves the hero image between the drawers to the given side or the centre.
     */
    void moveHero(HeroPlacement placement);

    DrawerPosition getLeftPosition();

    DrawerPosition getRightPosition();
}
