/*
 * Runs the plugin inside the stub server's console loop and checks the exact printed output and
 * the saved config file. Each run passes a space-separated permission list for the player and
 * feeds the given lines as standard input: a line starting with a slash is sent by the player, one
 * without a slash by the console, and the word drop fires a drop event.
 */
package admain;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class AntiDropTest {
	static final Path CONFIG = Path.of("plugins/AntiDrop/config.yml");
	static final String L = "[AntiDrop] Succesfully loading\n", S = "[AntiDrop] Succesfully stopping\n", U = "/AD SendMessage <true/false>\n";
	/**
	 * U ends with a newline, so W is the full wrong-command reply line; SET still needs the value
	 * and its newline.
	 */
	static final String P = "§7[§4AntiDrop§7] ", W = P + "§cThe command is: §a" + U, SET = P + "§aSendMessage was set to §6";

	@Before
	public void removeConfig() throws Exception {
		// Each test starts from the defaults, so a toggle saved by one test cannot leak into
		// another.
		Files.deleteIfExists(CONFIG);
	}

	static String run(String permissions, String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes(UTF_8)));
		// System.out is restored in the finally block so a failing run does not keep capturing
		// output; System.in is simply replaced by the next run.
		System.setOut(new PrintStream(out, true, UTF_8));
		try {
			Server.main(permissions.split(" "));
		} finally {
			System.setOut(console);
		}
		return out.toString(UTF_8);
	}

	@Test
	public void enableWritesDefaultsAndKeepsValues() throws Exception {
		assertEquals(L + S, run(""));
		// The root AntiDrop key plus the six defaults gives seven lines.
		assertEquals(7, Files.readAllLines(CONFIG).size());
		Files.writeString(CONFIG, "AntiDrop:\n  prefix: '&1P '\n");
		// "/AD foo" takes the one-argument branch, replies with W and returns false, so the stub
		// prints the usage U; the prefix comes from the edited file as "§1P ".
		assertEquals(L + "§1P " + W.substring(P.length()) + U + S, run("AntiDrop.Commands", "/AD foo"));
		assertTrue(Files.readString(CONFIG).contains("  prefix: '&1P '\n  AntiDropMessage:"));
	}

	@Test
	public void helpShowsThreeLines() throws Exception {
		String help = "§7=============[ §4AntiDrop §7]=============\n§a/AD SendMessage true/false\n   §7» §6Switch the message on or off\n";
		assertEquals(L + help + help + S, run("AntiDrop.Commands", "/AD", "/AntiDrop"));
	}

	@Test
	public void sendMessageIsSetSavedAndAnswered() throws Exception {
		// "AD false" has no slash, so the console sends it, and the stub console has every
		// permission.
		for (String value : new String[] {"/AntiDrop false", "/ad TRUE", "/AD False", "/antidrop true", "AD false"}) {
			String[] words = value.split(" ");
			assertEquals(L + SET + words[1].toLowerCase() + "\n" + S, run("AntiDrop.Commands", words[0] + " sendMessage " + words[1]));
			assertTrue(Files.readString(CONFIG).contains(" SendMessage: " + words[1].toLowerCase()));
		}
		Files.writeString(CONFIG, "AntiDrop:\n  EditSendMessage: '&aSaved'\n");
		assertEquals(L + P + "§aSaved\n" + P + "§aSaved\n" + S, run("AntiDrop.Commands", "/AntiDrop SendMessage true", "/AD SendMessage false"));
	}

	@Test
	public void wrongUseAndNoPermissionAreAnswered() throws Exception {
		// "/AD SendMessage" returns true and gets no usage line; each of the other four ends with
		// false and prints U.
		assertEquals(L + W + U + W + W + U + W + U + W + U + S, run("AntiDrop.Commands",
				"/AntiDrop foo", "/AD SendMessage", "/AD foo bar", "/AntiDrop SendMessage maybe", "/AD SendMessage true x"));
		String noPerm = P + "§cYou don't have permission to execute this command.\n" + U;
		assertEquals(L + noPerm + noPerm + S, run("", "/AD", "/AntiDrop"));
	}

	@Test
	public void dropsAreBlockedForNoDropOnly() throws Exception {
		assertEquals(L + P + "§cYou can not drop!\nthe drop is cancelled\n" + SET + "false\nthe drop is cancelled\n" + S,
				run("AntiDrop.Commands AntiDrop.NoDrop", "drop", "/AD SendMessage false", "drop"));
		assertEquals(L + "the item is dropped\n" + S, run("", "drop"));
	}
}
