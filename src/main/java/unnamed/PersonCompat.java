/*
 * Mutable holder for a person's name, icon, uri, key and bot and important flags. It can be built
 * from an android.app.Person or from a Bundle, and converted back to a Person. Equality is decided
 * by the key when either side has one, and otherwise by name, uri and the two flags.
 */
package unnamed;

import android.app.Person;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public final class PersonCompat {
    public CharSequence name;
    public IconCompat icon;
    public String uri;
    public String key;
    public boolean bot;
    public boolean important;

    public static PersonCompat fromPerson(Person person) {
        CharSequence name = person.getName();
        // The icon is converted only when present; a missing icon stays null.
        IconCompat iconCompat = person.getIcon() != null ? IconCompat.createFromIcon(person.getIcon()) : null;
        String uri = person.getUri();
        String key = person.getKey();
        boolean isBot = person.isBot();
        boolean isImportant = person.isImportant();
        PersonCompat personCompat = new PersonCompat();
        personCompat.name = name;
        personCompat.icon = iconCompat;
        personCompat.uri = uri;
        personCompat.key = key;
        personCompat.bot = isBot;
        personCompat.important = isImportant;
        return personCompat;
    }

    public static PersonCompat fromBundle(Bundle bundle) {
        // Reads the keys "icon", "name", "uri", "key", "isBot" and "isImportant". Missing booleans
        // read as false, and missing strings and char sequences read as null.
        Bundle iconBundle = bundle.getBundle("icon");
        CharSequence name = bundle.getCharSequence("name");
        IconCompat iconCompat = iconBundle != null ? IconCompat.createFromBundle(iconBundle) : null;
        String uri = bundle.getString("uri");
        String key = bundle.getString("key");
        boolean isBot = bundle.getBoolean("isBot");
        boolean isImportant = bundle.getBoolean("isImportant");
        PersonCompat personCompat = new PersonCompat();
        personCompat.name = name;
        personCompat.icon = iconCompat;
        personCompat.uri = uri;
        personCompat.key = key;
        personCompat.bot = isBot;
        personCompat.important = isImportant;
        return personCompat;
    }

    public final Person toPerson() {
        Person.Builder builder = new Person.Builder().setName(this.name);
        IconCompat iconCompat = this.icon;
        // A null icon is passed on as null; toIcon is called without a context.
        return builder.setIcon(iconCompat != null ? iconCompat.toIcon(null) : null).setUri(this.uri).setKey(this.key).setBot(this.bot).setImportant(this.important).build();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof PersonCompat)) {
            return false;
        }
        PersonCompat personCompat = (PersonCompat) obj;
        String ownKey = this.key;
        String otherKey = personCompat.key;
        // Without keys, people are compared by their other attributes
        if (ownKey == null && otherKey == null) {
            // Names are compared by their string form, so a plain String and a styled sequence
            // with the same text match. The icon is not compared.
            return Objects.equals(Objects.toString(this.name), Objects.toString(personCompat.name)) && Objects.equals(this.uri, personCompat.uri) && Objects.equals(this.bot, personCompat.bot) && Objects.equals(this.important, personCompat.important);
        }
        // If only one side has a key the result is false. For example, key "a" against null is
        // unequal.
        return Objects.equals(ownKey, otherKey);
    }

    @Override
    public final int hashCode() {
        String ownKey = this.key;
        // Uses the key's hash when there is a key; otherwise it hashes name, uri and both flags.
        return ownKey != null ? ownKey.hashCode() : Objects.hash(this.name, this.uri, this.bot, this.important);
    }
}
