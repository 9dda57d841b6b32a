;; Maps a fn over HierarchyClosure0, installs it as log4j's repository and logs through it.
(import '[caribou.logger.proxy$org.apache.log4j HierarchyClosure0]
        '[org.apache.log4j ConsoleAppender Level LogManager Logger PatternLayout]
        '[org.apache.log4j.spi DefaultRepositorySelector RootLogger])

(def hierarchy (HierarchyClosure0. (RootLogger. Level/DEBUG)))

(init-proxy hierarchy
            {"getLogger" (fn [this logger-name]
                           (println "fn getLogger:" logger-name)
                           (proxy-super getLogger logger-name))})

(LogManager/setRepositorySelector (DefaultRepositorySelector. hierarchy) nil)
(.addAppender (.getRootLogger hierarchy) (ConsoleAppender. (PatternLayout. "log4j %-5p %c - %m%n")))

(.info (Logger/getLogger "example") "logged through the proxy")
