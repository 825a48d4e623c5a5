/*
 * Keeps a stack in an ArrayList whose last element is the top: push appends, pop removes the last
 * element and peek reads it, both returning Optional.absent() on an empty stack instead of
 * throwing. The list is written to a Parcel and read back in the same order, so the top is still
 * on top after restoring.
 */
package melvalin.android.presenter.helper;

import android.os.Parcel;
import android.os.Parcelable;

import melvalin.android.model.domain.IMenuItem;

import com.google.common.base.Optional;

import java.util.ArrayList;

/**
 * The menu items the user has opened, the latest on top; parcelled so a screen can restore it.
 */
public class MenuItemStack implements Parcelable {

    private final ArrayList<IMenuItem> mItems;

    public MenuItemStack() {
        mItems = new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    protected MenuItemStack(Parcel in) {
        // readArrayList returns an untyped list, hence the unchecked warning; the class loader of
        // IMenuItem is used to recreate the items.
        mItems = in.readArrayList(IMenuItem.class.getClassLoader());
    }

    public void push(IMenuItem menuItem) {
        mItems.add(menuItem);
    }

    /**
     * @return the removed top item, absent when the stack was empty
     */
    public Optional<IMenuItem> pop() {
        if (mItems.isEmpty()) {
            return Optional.absent();
        }
        // With items [a, b] the size is 2, so index 1 removes b and leaves [a].
        return Optional.of(mItems.remove(mItems.size() - 1));
    }

    public Optional<IMenuItem> peek() {
        if (mItems.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(mItems.get(mItems.size() - 1));
    }

    public boolean isEmpty() {
        return mItems.isEmpty();
    }

    public void clear() {
        mItems.clear();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mItems);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MenuItemStack> CREATOR = new Creator<MenuItemStack>() {
        @Override
        public MenuItemStack createFromParcel(Parcel in) {
            return new MenuItemStack(in);
        }

        @Override
        public MenuItemStack[] newArray(int size) {
            return new MenuItemStack[size];
        }
    };
}
