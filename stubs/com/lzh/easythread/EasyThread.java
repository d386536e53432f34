/*
 * Stand-in for EasyThread (com.lzh.easythread), which no Maven repository serves. Written from this
 * project's callers only.
 * EasyThread: a thread pool. Builder.createFixed(n) makes a pool of n worker threads (created when
 * needed, kept alive), setPriority(p) sets the workers' thread priority, build() makes the pool.
 * setName(s) names the thread that runs the next task executed from the calling thread (the
 * worker gets the name while the task runs); execute(task) queues the task on the pool;
 * getExecutor() gives the pool itself (e.g. to shut it down).
 */
package com.lzh.easythread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class EasyThread {
    private final ExecutorService pool;
    private final String defaultName;
    /** Name for the next task, per calling thread, consumed by execute. */
    private final ThreadLocal<String> nextName = new ThreadLocal<>();

    private EasyThread(ExecutorService pool, String defaultName) {
        this.pool = pool;
        this.defaultName = defaultName;
    }

    /** Names the thread of the next task that the calling thread passes to execute. */
    public EasyThread setName(String name) {
        nextName.set(name);
        return this;
    }

    /** The pool that runs the tasks. */
    public ExecutorService getExecutor() {
        return pool;
    }

    /** Queues the task; it runs on one of the pool's threads, under the name set just before. */
    public void execute(final Runnable task) {
        if (task == null) {
            throw new NullPointerException("task == null");
        }
        final String name = nextName.get();
        nextName.remove();
        pool.execute(new Runnable() {
            @Override
            public void run() {
                Thread current = Thread.currentThread();
                String previous = current.getName();
                current.setName(name != null ? name : defaultName);
                try {
                    task.run();
                } finally {
                    current.setName(previous);
                }
            }
        });
    }

    public static final class Builder {
        private static final AtomicInteger POOLS = new AtomicInteger();
        private final int size;
        private int priority = Thread.NORM_PRIORITY;

        private Builder(int size) {
            this.size = Math.max(1, size);
        }

        /** A pool of a fixed number of threads. */
        public static Builder createFixed(int size) {
            return new Builder(size);
        }

        /** Priority of the worker threads, clamped to Thread.MIN_PRIORITY..MAX_PRIORITY. */
        public Builder setPriority(int priority) {
            this.priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));
            return this;
        }

        public EasyThread build() {
            final String prefix = "EasyThread-" + POOLS.incrementAndGet() + "-";
            final int threadPriority = priority;
            ThreadFactory factory = new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, prefix + count.incrementAndGet());
                    t.setDaemon(true);
                    t.setPriority(threadPriority);
                    return t;
                }
            };
            ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), factory);
            return new EasyThread(executor, prefix + "task");
        }
    }
}
