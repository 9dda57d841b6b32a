/*
 * Tests HierarchyClosure0, a log4j Hierarchy whose methods can be overridden at run time by
 * Clojure fns, driving it through the same clojure.core calls that Clojure code would use. Each
 * test builds a fresh instance with a DEBUG root logger and installs a map of method name to fn.
 * It then checks either plain Hierarchy behaviour or the fn's result, and how arguments and return
 * values cross between Java and Clojure.
 */
package caribou.logger.proxy$org.apache.log4j;

import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.PersistentHashMap;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.apache.log4j.spi.DefaultRepositorySelector;
import org.apache.log4j.spi.HierarchyEventListener;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.RootLogger;
import org.junit.Test;

/** Joins the proxy as Clojure callers do: init-proxy, update-proxy, proxy-mappings, proxy-super. */
public class HierarchyClosure0Test {

	private static final IFn EVAL = Clojure.var("clojure.core", "eval");

	/**
	 * Reads the source into a form and evaluates it, so the string must be a complete Clojure
	 * expression, usually an fn.
	 */
	private static Object fn(String source) {
		return EVAL.invoke(Clojure.read(source));
	}

	/**
	 * Arguments alternate between method name and fn, as PersistentHashMap.create expects.
	 * init-proxy replaces any mappings already present.
	 */
	private static HierarchyClosure0 proxy(Object... fns) {
		HierarchyClosure0 h = new HierarchyClosure0(new RootLogger(Level.DEBUG));
		Clojure.var("clojure.core", "init-proxy").invoke(h, PersistentHashMap.create(fns));
		return h;
	}

	/**
	 * A null fn keeps the key in the mappings but makes the method fall back to Hierarchy, as the
	 * third test shows.
	 */
	private static void update(HierarchyClosure0 h, Object... fns) {
		Clojure.var("clojure.core", "update-proxy").invoke(h, PersistentHashMap.create(fns));
	}

	@Test
	public void withNoFnMappedItIsALoggerRepository() {
		HierarchyClosure0 h = proxy();
		Logger a = h.getLogger("a.b");
		assertSame(a, h.getLogger("a.b"));
		assertSame(a, h.exists("a.b"));
		// Creating "a.b" makes no logger for "a", so exists returns null and the parent of "a.b"
		// is the root.
		assertNull(h.exists("a"));
		assertSame(h.getRootLogger(), a.getParent());
		Logger made = h.getLogger("c", name -> new Logger(name) {});
		assertNotSame(Logger.class, made.getClass());
		// The root logger is not listed by getCurrentLoggers.
		assertEquals(new HashSet<>(Arrays.asList(a, made)), new HashSet<>(Collections.list(h.getCurrentLoggers())));

		List<Category> added = new ArrayList<>();
		h.addHierarchyEventListener(new HierarchyEventListener() {
			public void addAppenderEvent(Category c, Appender appender) { added.add(c); }
			public void removeAppenderEvent(Category c, Appender appender) {}
		});
		// The renderer turns info(7) into "int 7" in the output.
		h.addRenderer(Integer.class, o -> "int " + o);
		StringWriter out = new StringWriter();
		a.addAppender(new WriterAppender(new SimpleLayout(), out));
		assertEquals(Collections.singletonList(a), added);
		a.info(7);
		h.setThreshold("WARN");
		// An unknown level name leaves the threshold at WARN rather than resetting it.
		h.setThreshold("no such level");
		assertEquals(Level.WARN, h.getThreshold());
		a.info("hidden");
		h.setThreshold(Level.INFO);
		a.info("shown");
		assertEquals("INFO - int 7\nINFO - shown\n", out.toString());

		// Resetting restores threshold ALL and removes the appender added above.
		h.resetConfiguration();
		assertEquals(Level.ALL, h.getThreshold());
		assertFalse(a.getAllAppenders().hasMoreElements());
		LogManager.setRepositorySelector(new DefaultRepositorySelector(h), null);
		assertSame(a, LogManager.getLogger("a.b"));
	}

	@Test
	public void aMappedFnReplacesTheMethod() {
		HierarchyClosure0 h = proxy();
		Logger real = h.getLogger("real.a");
		// The fn calls the unmapped exists, so "a" finds "real.a" and "b" finds nothing.
		update(h, "getLogger", fn("(fn [this n] (.exists this (str \"real.\" n)))"));
		assertSame(real, h.getLogger("a"));
		assertNull(h.getLogger("b"));
	}

	@Test
	public void mappingsChangeAtRunTimeAndNilFallsBackToHierarchy() {
		HierarchyClosure0 h = proxy("getLogger",
				fn("(fn [this n] (doto (proxy-super getLogger n) (.setLevel org.apache.log4j.Level/ERROR)))"));
		Object threshold = fn("(fn [this] org.apache.log4j.Level/OFF)");
		update(h, "getThreshold", threshold);
		assertEquals(Level.OFF, h.getThreshold());
		Logger a = h.getLogger("a");
		assertSame(a, h.exists("a"));
		assertEquals(Level.ERROR, a.getLevel());
		a.setLevel(null);
		// The mapped fn runs on every call and sets ERROR again on the cached logger.
		assertEquals(Level.ERROR, h.getLogger("a").getLevel());

		update(h, "getLogger", null);
		// Without the mapping, Hierarchy creates "b" with no level of its own.
		assertNull(h.getLogger("b").getLevel());
		assertEquals(PersistentHashMap.create("getLogger", null, "getThreshold", threshold),
				Clojure.var("clojure.core", "proxy-mappings").invoke(h));
	}

	@Test
	public void overloadsShareOneName() {
		List<Object> calls = new ArrayList<>();
		// Arity counts this, so both setThreshold overloads and one-argument getLogger reach the
		// 2-arity method, and getLogger with a factory reaches the 3-arity method.
		IFn record = new AFn() {
			public Object invoke(Object self, Object arg) { calls.add(arg); return null; }
			public Object invoke(Object self, Object arg, Object factory) { calls.add(factory); return null; }
		};
		LoggerFactory factory = name -> null;
		HierarchyClosure0 h = proxy("setThreshold", record, "getLogger", record);
		h.setThreshold("WARN");
		h.setThreshold(Level.ERROR);
		assertNull(h.getLogger("a"));
		assertNull(h.getLogger("b", factory));
		assertEquals(Arrays.asList("WARN", Level.ERROR, "a", factory), calls);
		// Both setThreshold calls went to the fn, so the inherited threshold is still ALL.
		assertEquals(Level.ALL, h.getThreshold());
	}

	@Test
	public void numbersAndBooleansConvertBothWays() {
		HierarchyClosure0 h = proxy("hashCode", fn("(fn [this] 42)"),
				"isDisabled", fn("(fn [this level] (> level 30000))"),
				"equals", fn("(fn [this o] (= \"same\" o))"));
		assertEquals(42, h.hashCode());
		// The int arrives as a Clojure number: ERROR_INT is 40000 and INFO_INT is 20000, either
		// side of 30000.
		assertTrue(h.isDisabled(Level.ERROR_INT));
		assertFalse(h.isDisabled(Level.INFO_INT));
		assertTrue(h.equals("same"));
		assertFalse(h.equals(h));
	}
}
