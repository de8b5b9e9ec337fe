/*
 * Stand-in for io.liftwizard's ObjectSequenceObjectFactory, which this library's generated code names as the
 * factory of its simulated sequences and which is not used here. It keeps one in-memory sequence per name,
 * starting at the initial value Reladomo gives; Reladomo reads its next id and advances it in batches, and
 * raises it past the largest id already stored when it starts.
 */
package io.liftwizard.reladomo.simseq;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.gs.fw.common.mithra.MithraSequence;
import com.gs.fw.common.mithra.MithraSequenceObjectFactory;

public class ObjectSequenceObjectFactory implements MithraSequenceObjectFactory
{
    private static final Map<String, ObjectSequence> SEQUENCES = new ConcurrentHashMap<>();

    @Override
    public MithraSequence getMithraSequenceObject(String sequenceName, Object sourceAttribute, int initialValue)
    {
        return SEQUENCES.computeIfAbsent(sequenceName, name -> new ObjectSequence(name, initialValue));
    }

    private static final class ObjectSequence implements MithraSequence
    {
        private String sequenceName;
        private long nextId;

        private ObjectSequence(String sequenceName, long nextId)
        {
            this.sequenceName = sequenceName;
            this.nextId = nextId;
        }

        @Override
        public void setSequenceName(String sequenceName)
        {
            this.sequenceName = sequenceName;
        }

        @Override
        public synchronized long getNextId()
        {
            return this.nextId;
        }

        @Override
        public synchronized void setNextId(long nextId)
        {
            this.nextId = nextId;
        }
    }
}
