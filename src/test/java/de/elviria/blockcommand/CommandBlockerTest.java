package de.elviria.blockcommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.elviria.blockcommand.main.Main;
import de.elviria.blockcommand.messageyml.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class CommandBlockerTest {

	private static final File FILE = FileManager.getConfigFile();
	private static final String PREFIX = "§7[§cCommandBlocker§7]  §r";
	private final Server server = new Server();

	@Before
	public void enable() throws Exception {
		FILE.delete();
		// The folder is deleted after the file because File.delete fails on a folder that still
		// holds entries.
		FILE.getParentFile().delete();
		server.enable(getClass().getClassLoader());
	}

	private static String edit(String key, String value) throws Exception {
		String text = new String(Files.readAllBytes(FILE.toPath()), "UTF-8");
		// The key is used as a regex, and the pattern replaces the rest of its line. So
		// edit("Prefix", "'&aMine'") turns the Prefix line into Prefix: '&aMine' and returns the
		// text from before the write.
		Files.write(FILE.toPath(), text.replaceAll(key + ": .*", key + ": " + value).getBytes("UTF-8"));
		return text;
	}

	@Test
	public void enableWritesDefaultsAndKeepsEdits() throws Exception {
		assertEquals("# \n# CommandBlocker by ExampleTeam - ExampleDev\n# Your Developer Team\n#  \n"
				+ "Prefix: '&7[&cCommandBlocker&7] '\nNoPerm: '&cYou dont have Permissions, to use this Command.'\n",
				edit("Prefix", "'&aMine'"));
		assertEquals(PREFIX, Main.prefix);
		// A second server enables the plug-in again, which rereads the edited file; Main.prefix
		// keeps the old value until then.
		new Server().enable(getClass().getClassLoader());
		assertEquals("§aMine §r", Main.prefix);
	}

	@Test
	public void infoPanelWithNoneOrTwoArguments() throws Exception {
		server.run("cb");
		server.run("Steve /CommandBlocker a b");
		assertTrue(server.console.received.contains("§cVersion §8● §c1.0"));
		assertEquals(server.console.received, server.player("Steve").received);
	}

	@Test
	public void reloadNeedsPermissionAndTheWord() throws Exception {
		edit("Prefix", "'&bNew'");
		server.run("Steve /cb reload");
		server.run("perm Steve commandblocker.reload");
		server.run("Steve /cb other");
		assertEquals(PREFIX, Main.prefix);
		server.run("Steve /cb reload");
		assertEquals(Arrays.asList("§bNew §r§4The Messages was reloaded!"), server.player("Steve").received);
	}

	@Test
	public void blocksEachFamilyUnlessOpOrBypass() throws Exception {
		List<String> received = server.player("Steve").received;
		for (String command : new String[] {"/pl", "/?", "/VER", "/rl"}) {
			assertFalse(server.run("Steve " + command));
			// Removing each message keeps the list empty for the checks further down.
			assertEquals(PREFIX + "§cYou dont have Permissions, to use this Command.", received.remove(0));
		}
		server.run("op Alex");
		server.run("perm Bob commandblocker.bypass");
		// In "Steve /plot /help" the message is /plot /help, so the later /help word does not get
		// it cancelled.
		assertTrue(server.run("Alex /pl") && server.run("Bob /help") && server.run("Steve /spawn") && server.run("Steve /plot /help"));
		assertTrue(received.isEmpty() && server.player("Alex").received.isEmpty());
		edit("NoPerm", "'&eNo'");
		// No reload comes between the edit and this command, yet the new NoPerm text shows.
		server.run("Steve /version");
		assertEquals(Arrays.asList(PREFIX + "§eNo"), received);
	}

	@Test
	public void disablePrintsBanner() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		server.stop();
		System.setOut(out);
		assertTrue(printed.toString().startsWith("[]=====[ Disabling CommandBlocker ]=====[]"));
	}

}
