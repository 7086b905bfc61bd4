// Stands in for outside code (remote.client): the part of the online-play client library that the
// program uses. It connects to the play server, checks the server's key, takes a seat at a table,
// sends moves, draw offers and answers, resignation and abort, and hands on what the server passes,
// on a reader thread of its own. The protocol is the one remote.server.PlayServer describes.
package remote.client;

import remote.client.game.TableState;
import remote.model.GameStatus;
import remote.model.TimeControl;
import remote.model.ViewerMode;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Base64;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public final class PlayClient implements Closeable {

    /** What the server passes on; called on the client's reader thread, in the server's order. */
    public interface Listener {
        void onTable(TableState table);

        void onMove(int playerId, String move);

        /** answer is OFFER, ACCEPT or DECLINE. */
        void onDraw(int playerId, String answer);

        /** how is RESIGN or ABORT. */
        void onEnd(int playerId, String how);

        void onRefused(String reason);

        /** The connection ended. */
        void onClosed();
    }

    private final Socket socket;
    private final BufferedReader in;
    private final PrintWriter out;
    private final Listener listener;
    private final CompletableFuture<Integer> seat = new CompletableFuture<>();
    private volatile TableState table;
    private volatile boolean watching;

    private PlayClient(Socket socket, Listener listener) throws IOException {
        this.socket = socket;
        this.listener = listener;
        in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
    }

    /**
     * Connects and accepts the server only when it signs a fresh nonce with the private half of
     * serverKey; otherwise the connection is closed and a SecurityException thrown.
     */
    public static PlayClient connect(String host, int port, PublicKey serverKey, Listener listener) throws IOException {
        PlayClient client = new PlayClient(new Socket(host, port), listener);
        try {
            byte[] nonce = new byte[32];
            new SecureRandom().nextBytes(nonce);
            client.out.println("HELLO " + Base64.getEncoder().encodeToString(nonce));
            String reply = client.in.readLine();
            Signature signature = Signature.getInstance("Ed25519");
            signature.initVerify(serverKey);
            signature.update(nonce);
            if (reply == null || !reply.startsWith("KEY ") || !signature.verify(Base64.getDecoder().decode(reply.substring(4)))) {
                throw new SecurityException("the server at " + host + ":" + port + " does not hold the trusted key");
            }
        } catch (GeneralSecurityException | IllegalArgumentException | SecurityException e) {
            client.close();
            throw e instanceof SecurityException security ? security : new SecurityException("the server's key cannot be checked", e);
        }
        Thread reader = new Thread(client::read, "play-client-reader");
        reader.setDaemon(true);
        reader.start();
        return client;
    }

    /** Joins the game type's table; returns the player id once the server has given the seat. */
    public int join(String gameType) throws IOException {
        out.println("JOIN " + gameType);
        try {
            return seat.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted while joining", e);
        } catch (ExecutionException e) {
            throw new IOException("the server gave no seat", e.getCause());
        }
    }

    /** The table as the server last sent it, or null before the first state. */
    public TableState table() {
        return table;
    }

    /** How this client takes part in the table's game: seated or watching. */
    public ViewerMode phase() {
        return watching ? ViewerMode.SPECTATOR : ViewerMode.PLAYER;
    }

    public void sendMove(String move) {
        out.println("MOVE " + move);
    }

    public void offerDraw() {
        out.println("DRAW OFFER");
    }

    public void answerDraw(boolean accept) {
        out.println(accept ? "DRAW ACCEPT" : "DRAW DECLINE");
    }

    public void resign() {
        out.println("RESIGN");
    }

    public void abort() {
        out.println("ABORT");
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    private void read() {
        try {
            String line;
            while ((line = in.readLine()) != null) {
                String[] words = line.split(" ", 3);
                switch (words[0]) {
                    case "TABLE" -> {
                        String[] state = line.split(" ");
                        table = new TableState(Integer.parseInt(state[1]), Integer.parseInt(state[2]), GameStatus.valueOf(state[3]),
                            Integer.parseInt(state[4]),
                            new TimeControl(Integer.parseInt(state[5]), Integer.parseInt(state[6]), Integer.parseInt(state[7])));
                        listener.onTable(table);
                    }
                    case "SEAT" -> {
                        watching = words[2].equals("WATCH");
                        seat.complete(Integer.parseInt(words[1]));
                    }
                    case "MOVE" -> listener.onMove(Integer.parseInt(words[1]), words[2]);
                    case "DRAW" -> listener.onDraw(Integer.parseInt(words[2]), words[1]);
                    case "RESIGN", "ABORT" -> listener.onEnd(Integer.parseInt(words[1]), words[0]);
                    case "REFUSED" -> listener.onRefused(line.substring(8));
                    default -> { }
                }
            }
        } catch (IOException | RuntimeException e) {
            // the connection ended
        } finally {
            seat.completeExceptionally(new IOException("the connection ended"));
            listener.onClosed();
        }
    }
}
