/*
 * Social network kinds; toString gives fb, in, vk or ok, while name() keeps the constant names.
 */
package info.raldevex.ko.domain.networks;

public enum Type {
    FACEBOOK, INSTAGRAM, VK, OK;

    @Override
    public String toString() {
        if (this == FACEBOOK) return "fb";
        else if (this == INSTAGRAM) return "in";
        else return super.toString().toLowerCase();
    }
}
