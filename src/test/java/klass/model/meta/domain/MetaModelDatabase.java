package klass.model.meta.domain;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import com.gs.fw.common.mithra.MithraManagerProvider;
import com.gs.fw.common.mithra.test.ConnectionManagerForTests;
import com.gs.fw.common.mithra.util.MithraRuntimeCacheController;

/**
 * Sets the library up as a caller does: the in-memory H2 database named in the runtime configuration,
 * the runtime configuration itself, and the schema run through the same connection manager.
 */
public final class MetaModelDatabase
{
    private static final String RESOURCES = "/klass/model/meta/domain/";
    /**
     * Read and written only inside the synchronized start and reset.
     */
    private static boolean started;

    private MetaModelDatabase()
    {
    }

    public static synchronized void start()
    {
        if (started)
        {
            return;
        }
        // Registers source "klass" on the test connection manager before the runtime configuration
        // is read.
        ConnectionManagerForTests.getInstance("klass").addConnectionManagerForSource("klass");
        try (InputStream configuration = MetaModelDatabase.class.getResourceAsStream(RESOURCES + "ReladomoRuntimeConfiguration.xml"))
        {
            MithraManagerProvider.getMithraManager().readConfiguration(configuration);
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
        createTables();
        started = true;
    }

    /** Empties the database and Reladomo's caches, so that each test starts from nothing. */
    public static synchronized void reset()
    {
        start();
        // Drops every table, then recreates the schema. Cleared caches keep objects from a
        // previous test from being returned.
        execute("DROP ALL OBJECTS");
        createTables();
        clearCaches();
    }

    /** Forgets every cached object and query, so that what is found next is read from the database. */
    public static void clearCaches()
    {
        for (MithraRuntimeCacheController controller : MithraManagerProvider.getMithraManager().getRuntimeCacheControllerSet())
        {
            controller.clearPartialCacheOrReloadFullCache();
        }
    }

    public static void inTransaction(Runnable work)
    {
        // Reladomo commits when the work returns and rolls back if it throws.
        MithraManagerProvider.getMithraManager().executeTransactionalCommand(transaction ->
        {
            work.run();
            return null;
        });
    }

    private static void createTables()
    {
        try (InputStream schema = MetaModelDatabase.class.getResourceAsStream(RESOURCES + "schema.sql"))
        {
            // Comment lines are removed before splitting on ";". Any other ";" in the schema would
            // still split a statement.
            String sql = new String(schema.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "");
            for (String statement : sql.split(";"))
            {
                // Skips the empty piece after the last ";".
                if (!statement.isBlank())
                {
                    execute(statement);
                }
            }
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    private static void execute(String sql)
    {
        // Opens a fresh connection per statement and closes it afterwards.
        try (Connection connection = ConnectionManagerForTests.getInstance("klass").getConnection();
             Statement statement = connection.createStatement())
        {
            statement.execute(sql);
        }
        catch (SQLException e)
        {
            // The failing SQL becomes the message.
            throw new IllegalStateException(sql, e);
        }
    }
}
