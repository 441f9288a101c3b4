;; Builds the proxy, gives it functions, and lets a producer send it the items given.
(import '[rx.lang.clojure.core.proxy$rx Subscriber$ff19274a] 'rx.Producer)

(let [items (or *command-line-args* ["a" "b" "c"])
      s (Subscriber$ff19274a.)]
  (init-proxy s {"onNext" (fn [_ v] (println "onNext" v))
                 "onCompleted" (fn [_] (println "onCompleted"))
                 "toString" (fn [_] "example subscriber")})
  (.onStart s)
  (.setProducer s (reify Producer
                    (request [_ n]
                      (doseq [i (take n items)] (.onNext s i))
                      (.onCompleted s))))
  (println "toString:" (str s))
  (try (.onError s (Exception. "no function"))
       (catch UnsupportedOperationException e (println "onError threw" (str e)))))
