// Stands in for outside code (app.user): the account of the signed-in user. There is no sign-in
// service here, so no account is ever signed in; this only carries the name a caller reads.
package app.user;

public final class UserAccount {
    private final String name;

    public UserAccount(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
