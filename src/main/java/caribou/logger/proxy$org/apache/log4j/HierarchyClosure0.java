/*
 * Sends each overridden log4j Hierarchy method through one Clojure persistent map held in a
 * volatile field, keyed by method-name strings. The map is installed by __initClojureFnMappings,
 * merged by __updateClojureFnMappings and read by __getClojureFnMappings. Each call reads the
 * field once per lookup, so a swapped map affects later calls only. Fn results are cast or unboxed
 * to the Java return type before returning.
 */
package caribou.logger.proxy$org.apache.log4j;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.RT;

import java.util.Enumeration;

import org.apache.log4j.Appender;
import org.apache.log4j.Category;
import org.apache.log4j.Hierarchy;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.or.ObjectRenderer;
import org.apache.log4j.spi.HierarchyEventListener;
import org.apache.log4j.spi.LoggerFactory;
import org.apache.log4j.spi.ThrowableRenderer;

/**
 * Proxy over Hierarchy: each method calls the Clojure fn mapped under its name,
 * or the superclass implementation when no fn is mapped.
 */
public class HierarchyClosure0 extends Hierarchy implements clojure.lang.IProxy {

	/**
	 * Only hands the root logger to Hierarchy; no fn map is set here, so the field starts null.
	 */
	public HierarchyClosure0(Logger root) {
		super(root);
	}

	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	/**
	 * Requires a prior __initClojureFnMappings, since cons on a null field throws
	 * NullPointerException. Consing a map merges its entries, later keys winning. For example,
	 * {"exists" f} updated with {"exists" g} leaves g.
	 */
	public void __updateClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	/**
	 * Volatile so that a whole-map replacement from one thread is seen by calls on another without
	 * locking.
	 */
	private volatile IPersistentMap __clojureFnMap;

	public Logger exists(String name) {
		// Keys are Java strings, so a map keyed by Clojure keywords such as :exists finds nothing
		// and every call falls through to super.
		Object f = RT.get(__clojureFnMap, "exists");
		if (f != null) {
			// The fn receives the proxy itself first, then the method's arguments; a non-Logger
			// result fails the cast with ClassCastException.
			return (Logger) ((IFn) f).invoke(this, name);
		} else
			return super.exists(name);
	}

	public String toString() {
		Object f = RT.get(__clojureFnMap, "toString");
		if (f != null) {
			return (String) ((IFn) f).invoke(this);
		} else
			return super.toString();
	}

	public int hashCode() {
		Object f = RT.get(__clojureFnMap, "hashCode");
		if (f != null) {
			// The fn may return any Number; intValue narrows it. For example, a Long 42 yields 42,
			// but a Long above Integer.MAX_VALUE wraps.
			return ((Number) ((IFn) f).invoke(this)).intValue();
		} else
			return super.hashCode();
	}

	public void resetConfiguration() {
		Object f = RT.get(__clojureFnMap, "resetConfiguration");
		if (f != null) {
			((IFn) f).invoke(this);
		} else
			super.resetConfiguration();
	}

	public Level getThreshold() {
		Object f = RT.get(__clojureFnMap, "getThreshold");
		if (f != null) {
			return (Level) ((IFn) f).invoke(this);
		} else
			return super.getThreshold();
	}

	public Logger getRootLogger() {
		Object f = RT.get(__clojureFnMap, "getRootLogger");
		if (f != null) {
			return (Logger) ((IFn) f).invoke(this);
		} else
			return super.getRootLogger();
	}

	/**
	 * This overload and the Level overload share the key "setThreshold", so one fn gets either a
	 * String or a Level as its second argument and must tell them apart.
	 */
	public void setThreshold(String levelName) {
		Object f = RT.get(__clojureFnMap, "setThreshold");
		if (f != null) {
			((IFn) f).invoke(this, levelName);
		} else
			super.setThreshold(levelName);
	}

	public void clear() {
		Object f = RT.get(__clojureFnMap, "clear");
		if (f != null) {
			((IFn) f).invoke(this);
		} else
			super.clear();
	}

	/**
	 * Shares the key "getLogger" with the two-argument overload, so the same fn is invoked with
	 * either two or three arguments and needs both arities.
	 */
	public Logger getLogger(String name) {
		Object f = RT.get(__clojureFnMap, "getLogger");
		if (f != null) {
			return (Logger) ((IFn) f).invoke(this, name);
		} else
			return super.getLogger(name);
	}

	public void fireAddAppenderEvent(Category category, Appender appender) {
		Object f = RT.get(__clojureFnMap, "fireAddAppenderEvent");
		if (f != null) {
			((IFn) f).invoke(this, category, appender);
		} else
			super.fireAddAppenderEvent(category, appender);
	}

	public boolean isDisabled(int level) {
		Object f = RT.get(__clojureFnMap, "isDisabled");
		if (f != null) {
			// The int level is boxed through Numbers.num before the call. The fn must return a
			// Boolean: a nil result fails at booleanValue.
			return ((Boolean) ((IFn) f).invoke(this, clojure.lang.Numbers.num(level))).booleanValue();
		} else
			return super.isDisabled(level);
	}

	public void addRenderer(Class renderedClass, ObjectRenderer renderer) {
		Object f = RT.get(__clojureFnMap, "addRenderer");
		if (f != null) {
			((IFn) f).invoke(this, renderedClass, renderer);
		} else
			super.addRenderer(renderedClass, renderer);
	}

	public void setThreshold(Level level) {
		Object f = RT.get(__clojureFnMap, "setThreshold");
		if (f != null) {
			((IFn) f).invoke(this, level);
		} else
			super.setThreshold(level);
	}

	public void setRenderer(Class renderedClass, ObjectRenderer renderer) {
		Object f = RT.get(__clojureFnMap, "setRenderer");
		if (f != null) {
			((IFn) f).invoke(this, renderedClass, renderer);
		} else
			super.setRenderer(renderedClass, renderer);
	}

	public void emitNoAppenderWarning(Category category) {
		Object f = RT.get(__clojureFnMap, "emitNoAppenderWarning");
		if (f != null) {
			((IFn) f).invoke(this, category);
		} else
			super.emitNoAppenderWarning(category);
	}

	public ThrowableRenderer getThrowableRenderer() {
		Object f = RT.get(__clojureFnMap, "getThrowableRenderer");
		if (f != null) {
			return (ThrowableRenderer) ((IFn) f).invoke(this);
		} else
			return super.getThrowableRenderer();
	}

	public void setDisableOverride(String override) {
		Object f = RT.get(__clojureFnMap, "setDisableOverride");
		if (f != null) {
			((IFn) f).invoke(this, override);
		} else
			super.setDisableOverride(override);
	}

	public boolean equals(Object other) {
		Object f = RT.get(__clojureFnMap, "equals");
		if (f != null) {
			// As with isDisabled, a nil or non-Boolean result from the fn throws instead of
			// counting as false.
			return ((Boolean) ((IFn) f).invoke(this, other)).booleanValue();
		} else
			return super.equals(other);
	}

	public void setThrowableRenderer(ThrowableRenderer renderer) {
		Object f = RT.get(__clojureFnMap, "setThrowableRenderer");
		if (f != null) {
			((IFn) f).invoke(this, renderer);
		} else
			super.setThrowableRenderer(renderer);
	}

	public void shutdown() {
		Object f = RT.get(__clojureFnMap, "shutdown");
		if (f != null) {
			((IFn) f).invoke(this);
		} else
			super.shutdown();
	}

	public void overrideAsNeeded(String override) {
		Object f = RT.get(__clojureFnMap, "overrideAsNeeded");
		if (f != null) {
			((IFn) f).invoke(this, override);
		} else
			super.overrideAsNeeded(override);
	}

	public Enumeration getCurrentCategories() {
		Object f = RT.get(__clojureFnMap, "getCurrentCategories");
		if (f != null) {
			// Whatever the fn returns must be a java.util.Enumeration; a Clojure seq fails the
			// cast.
			return (Enumeration) ((IFn) f).invoke(this);
		} else
			return super.getCurrentCategories();
	}

	public void addHierarchyEventListener(HierarchyEventListener listener) {
		Object f = RT.get(__clojureFnMap, "addHierarchyEventListener");
		if (f != null) {
			((IFn) f).invoke(this, listener);
		} else
			super.addHierarchyEventListener(listener);
	}

	public Enumeration getCurrentLoggers() {
		Object f = RT.get(__clojureFnMap, "getCurrentLoggers");
		if (f != null) {
			return (Enumeration) ((IFn) f).invoke(this);
		} else
			return super.getCurrentLoggers();
	}

	public org.apache.log4j.or.RendererMap getRendererMap() {
		Object f = RT.get(__clojureFnMap, "getRendererMap");
		if (f != null) {
			return (org.apache.log4j.or.RendererMap) ((IFn) f).invoke(this);
		} else
			return super.getRendererMap();
	}

	public Object clone() throws CloneNotSupportedException {
		Object f = RT.get(__clojureFnMap, "clone");
		if (f != null) {
			// The fn's result is returned without a cast, so it need not be a Hierarchy. Because
			// the fn runs instead of super.clone, CloneNotSupportedException arises only on the
			// fallback path.
			return ((IFn) f).invoke(this);
		} else
			return super.clone();
	}

	public Logger getLogger(String name, LoggerFactory factory) {
		Object f = RT.get(__clojureFnMap, "getLogger");
		if (f != null) {
			// The fn gets the LoggerFactory as its third argument, after this and the name.
			return (Logger) ((IFn) f).invoke(this, name, factory);
		} else
			return super.getLogger(name, factory);
	}

}
