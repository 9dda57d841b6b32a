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

	public HierarchyClosure0(Logger param0) {
		super(param0);
	}

	public void __initClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = m;
	}

	public void __updateClojureFnMappings(IPersistentMap m) {
		__clojureFnMap = (IPersistentMap) __clojureFnMap.cons(m);
	}

	public IPersistentMap __getClojureFnMappings() {
		return __clojureFnMap;
	}

	private volatile IPersistentMap __clojureFnMap;

	public Logger exists(String param0) {
		Object f = RT.get(__clojureFnMap, "exists");
		if (f != null) {
			return (Logger) ((IFn) f).invoke(this, param0);
		} else
			return super.exists(param0);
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

	public void setThreshold(String param0) {
		Object f = RT.get(__clojureFnMap, "setThreshold");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.setThreshold(param0);
	}

	public void clear() {
		Object f = RT.get(__clojureFnMap, "clear");
		if (f != null) {
			((IFn) f).invoke(this);
		} else
			super.clear();
	}

	public Logger getLogger(String param0) {
		Object f = RT.get(__clojureFnMap, "getLogger");
		if (f != null) {
			return (Logger) ((IFn) f).invoke(this, param0);
		} else
			return super.getLogger(param0);
	}

	public void fireAddAppenderEvent(Category param0, Appender param1) {
		Object f = RT.get(__clojureFnMap, "fireAddAppenderEvent");
		if (f != null) {
			((IFn) f).invoke(this, param0, param1);
		} else
			super.fireAddAppenderEvent(param0, param1);
	}

	public boolean isDisabled(int param0) {
		Object f = RT.get(__clojureFnMap, "isDisabled");
		if (f != null) {
			return ((Boolean) ((IFn) f).invoke(this, clojure.lang.Numbers.num(param0))).booleanValue();
		} else
			return super.isDisabled(param0);
	}

	public void addRenderer(Class param0, ObjectRenderer param1) {
		Object f = RT.get(__clojureFnMap, "addRenderer");
		if (f != null) {
			((IFn) f).invoke(this, param0, param1);
		} else
			super.addRenderer(param0, param1);
	}

	public void setThreshold(Level param0) {
		Object f = RT.get(__clojureFnMap, "setThreshold");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.setThreshold(param0);
	}

	public void setRenderer(Class param0, ObjectRenderer param1) {
		Object f = RT.get(__clojureFnMap, "setRenderer");
		if (f != null) {
			((IFn) f).invoke(this, param0, param1);
		} else
			super.setRenderer(param0, param1);
	}

	public void emitNoAppenderWarning(Category param0) {
		Object f = RT.get(__clojureFnMap, "emitNoAppenderWarning");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.emitNoAppenderWarning(param0);
	}

	public ThrowableRenderer getThrowableRenderer() {
		Object f = RT.get(__clojureFnMap, "getThrowableRenderer");
		if (f != null) {
			return (ThrowableRenderer) ((IFn) f).invoke(this);
		} else
			return super.getThrowableRenderer();
	}

	public void setDisableOverride(String param0) {
		Object f = RT.get(__clojureFnMap, "setDisableOverride");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.setDisableOverride(param0);
	}

	public boolean equals(Object param0) {
		Object f = RT.get(__clojureFnMap, "equals");
		if (f != null) {
			return ((Boolean) ((IFn) f).invoke(this, param0)).booleanValue();
		} else
			return super.equals(param0);
	}

	public void setThrowableRenderer(ThrowableRenderer param0) {
		Object f = RT.get(__clojureFnMap, "setThrowableRenderer");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.setThrowableRenderer(param0);
	}

	public void shutdown() {
		Object f = RT.get(__clojureFnMap, "shutdown");
		if (f != null) {
			((IFn) f).invoke(this);
		} else
			super.shutdown();
	}

	public void overrideAsNeeded(String param0) {
		Object f = RT.get(__clojureFnMap, "overrideAsNeeded");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.overrideAsNeeded(param0);
	}

	public Enumeration getCurrentCategories() {
		Object f = RT.get(__clojureFnMap, "getCurrentCategories");
		if (f != null) {
			return (Enumeration) ((IFn) f).invoke(this);
		} else
			return super.getCurrentCategories();
	}

	public void addHierarchyEventListener(HierarchyEventListener param0) {
		Object f = RT.get(__clojureFnMap, "addHierarchyEventListener");
		if (f != null) {
			((IFn) f).invoke(this, param0);
		} else
			super.addHierarchyEventListener(param0);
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
			return ((IFn) f).invoke(this);
		} else
			return super.clone();
	}

	public Logger getLogger(String param0, LoggerFactory param1) {
		Object f = RT.get(__clojureFnMap, "getLogger");
		if (f != null) {
			return (Logger) ((IFn) f).invoke(this, param0, param1);
		} else
			return super.getLogger(param0, param1);
	}

}
