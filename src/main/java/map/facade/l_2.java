package map.facade;

public interface l_2 {
}
