package map.facade;

public interface o_2 {
}
