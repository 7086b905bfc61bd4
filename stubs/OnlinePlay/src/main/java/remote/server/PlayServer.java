// Stands in for the maker's online-play server, which is not rebuilt: a plain table server started
// as its own program, $JAVA_HOME/bin/java -cp target/classes remote.server.PlayServer PORT [BASE_SECONDS INCREMENT_SECONDS]
// (time control 300+5 unless given).
//
// Protocol: UTF-8 text over TCP, one message a line.
//   client -> server              server -> client
//   HELLO <nonce, base64>         KEY <the nonce signed with the server's Ed25519 key, base64>
//   JOIN <game type>              to the joiner: MOVE lines of the table's moves so far, then
//                                 SEAT <player id> LIGHT|DARK|WATCH (after the TABLE below)
//   MOVE <move>                   MOVE <player id> <move>
//   DRAW OFFER|ACCEPT|DECLINE     DRAW OFFER|ACCEPT|DECLINE <player id>
//   RESIGN | ABORT                RESIGN <player id> | ABORT <player id>
//                                 TABLE <light id> <dark id> WAITING|IN_PROGRESS|FINISHED <move count>
//                                       <base seconds> <increment seconds> <days per move>
//                                 REFUSED <reason>
// One table per game type: the first to join plays Light, the second Dark, later ones watch; player
// ids count from 1, 0 is an empty seat. What a seat sends goes to everyone at the table, the sender
// too (its copy confirms it), and the table's state goes to everyone whenever it changes. Only the
// seat to move may move; only the other seat answers a draw offer, and its move declines it; an
// accepted draw, a resignation or an abort finishes the game; the next to join then opens a new
// table. A table goes when its last client leaves.
// At its start the server writes its public key where a development client reads it:
// USER_HOME/OnlinePlayServer/Keys/onlineplay.public.key (C:\OnlinePlayServer\Keys on Windows).
package remote.server;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PlayServer implements Closeable {

    private final ServerSocket socket;
    private final KeyPair keys;
    private final String timeControl;
    private final Map<String, Table> tables = new HashMap<>();
    private int lastPlayerId;

    /** Listens on port (0 picks a free one) and writes the public key to keyFile. */
    public PlayServer(int port, int baseSeconds, int incrementSeconds, Path keyFile) throws IOException, GeneralSecurityException {
        keys = KeyPairGenerator.getInstance("Ed25519").generateKeyPair();
        Files.createDirectories(keyFile.getParent());
        Files.write(keyFile, keys.getPublic().getEncoded());
        timeControl = baseSeconds + " " + incrementSeconds + " 0";
        socket = new ServerSocket(port);
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path keys = System.getProperty("os.name", "").toLowerCase().startsWith("windows")
            ? Path.of("C:\\OnlinePlayServer", "Keys") : Path.of(System.getProperty("user.home"), "OnlinePlayServer", "Keys");
        PlayServer server = new PlayServer(port, args.length > 2 ? Integer.parseInt(args[1]) : 300,
            args.length > 2 ? Integer.parseInt(args[2]) : 5, keys.resolve("onlineplay.public.key"));
        System.out.println("play server on port " + server.port() + ", key in " + keys);
        server.serve();
    }

    public int port() {
        return socket.getLocalPort();
    }

    /** Takes clients until the server is closed, each on a thread of its own. */
    public void serve() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread thread = new Thread(() -> talk(client), "play-server-client");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void talk(Socket socket) {
        Client client = null;
        try (socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            client = new Client(new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.split(" ", 2);
                String rest = words.length > 1 ? words[1] : "";
                if (words[0].equals("HELLO")) {
                    Signature signature = Signature.getInstance("Ed25519");
                    signature.initSign(keys.getPrivate());
                    signature.update(Base64.getDecoder().decode(rest));
                    client.send("KEY " + Base64.getEncoder().encodeToString(signature.sign()));
                } else if (words[0].equals("JOIN")) {
                    join(client, rest);
                } else if (client.table != null) {
                    play(client, words[0], rest);
                }
            }
        } catch (IOException | GeneralSecurityException | RuntimeException e) {
            // the client is gone or spoke no protocol
        } finally {
            if (client != null) leave(client);
        }
    }

    private synchronized void join(Client client, String gameType) {
        Table table = tables.compute(gameType, (type, old) -> old == null || old.status.equals("FINISHED") ? new Table() : old);
        client.table = table;
        client.id = ++lastPlayerId;
        String seat = "WATCH";
        if (table.light == 0) {
            table.light = client.id;
            seat = "LIGHT";
        } else if (table.dark == 0) {
            table.dark = client.id;
            table.status = "IN_PROGRESS";
            seat = "DARK";
        }
        table.moves.forEach(client::send);
        table.clients.add(client);
        table.sendState(timeControl);
        client.send("SEAT " + client.id + " " + seat);
    }

    private synchronized void play(Client client, String message, String rest) {
        Table table = client.table;
        boolean seated = client.id == table.light || client.id == table.dark;
        if (!seated || !table.status.equals("IN_PROGRESS")) {
            client.send("REFUSED " + (seated ? "the game is not in progress" : "spectators only watch"));
            return;
        }
        switch (message) {
            case "MOVE":
                if (client.id != (table.moves.size() % 2 == 0 ? table.light : table.dark)) {
                    client.send("REFUSED it is the opponent's move");
                    return;
                }
                if (table.drawOfferedBy != client.id) table.drawOfferedBy = 0;
                table.moves.add("MOVE " + client.id + " " + rest);
                table.send("MOVE " + client.id + " " + rest);
                break;
            case "DRAW":
                if (!rest.equals("OFFER") && (table.drawOfferedBy == 0 || table.drawOfferedBy == client.id)) {
                    client.send("REFUSED no draw offer to answer");
                    return;
                }
                table.drawOfferedBy = rest.equals("OFFER") ? client.id : 0;
                if (rest.equals("ACCEPT")) table.status = "FINISHED";
                table.send("DRAW " + rest + " " + client.id);
                break;
            case "RESIGN":
            case "ABORT":
                table.status = "FINISHED";
                table.send(message + " " + client.id);
                break;
            default:
                client.send("REFUSED unknown message " + message);
                return;
        }
        table.sendState(timeControl);
    }

    private synchronized void leave(Client client) {
        Table table = client.table;
        if (table == null) return;
        table.clients.remove(client);
        if (table.clients.isEmpty()) tables.values().remove(table);
    }

    private static final class Client {
        final PrintWriter out;
        Table table;
        int id;

        Client(PrintWriter out) {
            this.out = out;
        }

        void send(String line) {
            out.println(line);
        }
    }

    private static final class Table {
        int light;
        int dark;
        int drawOfferedBy;
        String status = "WAITING";
        final List<String> moves = new ArrayList<>();
        final List<Client> clients = new ArrayList<>();

        void send(String line) {
            clients.forEach(client -> client.send(line));
        }

        void sendState(String timeControl) {
            send("TABLE " + light + " " + dark + " " + status + " " + moves.size() + " " + timeControl);
        }
    }
}
